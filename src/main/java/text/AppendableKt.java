/*
 * Appends one element to an Appendable: the transform's result when a transform is given,
 * otherwise the value as text, with a Character appended as a single char.
 */
package text;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

class AppendableKt extends AppendableBase {
    public static final <T> void appendElement(Appendable receiver, T value, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        // A transform takes priority over the value's type, so even a Character goes through it
        // and its result is appended as is.
        if (transform != null) {
            receiver.append(transform.invoke(value));
        }
        // a null value goes to append(CharSequence), which writes it as "null"
        else if (value == null || value instanceof CharSequence) {
            receiver.append((CharSequence)value);
        }
        else if (value instanceof Character) {
            receiver.append(((Character)value).charValue());
        }
        else {
            // Any other object goes through String.valueOf, so an Integer 42 appends "42".
            receiver.append((CharSequence)String.valueOf(value));
        }
    }
}
