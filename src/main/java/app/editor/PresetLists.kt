package app.editor

/**
 * The premium positions of each feature's list, filled at Home: group1 blur styles, group2
 * overlays, group3 filters, group4 adjustments, group5 bokeh, group6 snow, group7 relight,
 * group8 backgrounds, group9 backdrops, group10 web image categories.
 */
object PresetLists {
    @JvmField val group1: MutableList<Int> = ArrayList()
    @JvmField val group2: MutableList<Int> = ArrayList()
    @JvmField val group3: MutableList<Int> = ArrayList()
    @JvmField val group4: MutableList<Int> = ArrayList()
    @JvmField val group5: MutableList<Int> = ArrayList()
    @JvmField val group6: MutableList<Int> = ArrayList()
    @JvmField val group7: MutableList<Int> = ArrayList()
    @JvmField val group8: MutableList<Int> = ArrayList()
    @JvmField val group9: MutableList<Int> = ArrayList()
    @JvmField val group10: MutableList<Int> = ArrayList()

    /** Whether [position] of [group] is locked: premium and not paid for. */
    @JvmStatic
    fun isLocked(group: List<Int>, position: Int): Boolean =
        !AppConfig.isSubscribed && group.contains(position)
}
