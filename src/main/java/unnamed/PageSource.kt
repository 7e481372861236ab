package unnamed

/** Whose page [PageState] holds: the customer number ([cusNo]) that the account cache is kept for. */
class PageSource(val cusNo: String)
