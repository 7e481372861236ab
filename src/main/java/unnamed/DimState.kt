package unnamed

/** A state that dims the screen ([ShowDimContract.ShowDim] is one); it carries no members of its own. */
interface DimState
