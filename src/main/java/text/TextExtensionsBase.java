package text;

/**
 * Common base of the text extension holders; it adds no members of its own.
 */
class TextExtensionsBase {
}
