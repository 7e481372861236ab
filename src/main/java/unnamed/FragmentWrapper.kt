package unnamed

/**
 * Basic [ViewItem] implementation.
 */
class FragmentWrapper : ViewItem<ViewContainer>(ViewStateDefaults.create())
