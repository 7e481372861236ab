package unnamed

sealed class PatternBase
