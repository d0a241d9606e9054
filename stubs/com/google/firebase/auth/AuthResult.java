// Stands in for com.google.firebase.auth.AuthResult (Firebase Auth), which is not served here:
// the outcome of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
