/**
 * The files of the default package call the hidden-string helper unnamed.StringCipher without an import:
 * this alias names that one stand-in here.
 */
typealias StringCipher = unnamed.StringCipher
