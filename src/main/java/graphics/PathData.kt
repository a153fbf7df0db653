package graphics

/** A reusable buffer of path-data numbers: the first [count] of [values] are in use. */
class PathData(var count: Int) {
    /**
     * Starts empty. It may be longer than count, and entries past count are unused.
     */
    var values: FloatArray = FloatArray(0)
}
