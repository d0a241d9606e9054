/*
 * Declares an empty class linking AppendableKt to TextExtensionsBase.
 */
package text;

class AppendableBase extends TextExtensionsBase {
}
