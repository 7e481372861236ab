package unnamed

/** The hidden-string helper under another name: the same stand-in as [StringDecoder], which holds these members. */
typealias STLnwi = StringDecoder
