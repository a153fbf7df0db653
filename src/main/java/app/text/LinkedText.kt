package app.text

/**
 * Splits text into the spans Suggestions draws: each link is a Triple of (tag, shown text,
 * annotation). Where the shown text occurs in text it becomes a link span over that range; a link
 * whose shown text does not occur is put after the text. Plain spans keep the text between links.
 */
fun linkedText(text: String, links: List<Triple<String, String, String>>): List<AnnotatedLink> {
    val spans = ArrayList<AnnotatedLink>()
    var full = text
    var from = 0
    // Missing link text is appended to full, so later links also search the appended text.
    val found = links.map { link ->
        var start = full.indexOf(link.second)
        if (start < 0) {
            start = full.length
            full += link.second
        }
        start to link
    }.sortedBy { it.first }
    for ((start, link) in found) {
        // Overlapping links, and repeats of one text (indexOf finds only the first), are dropped.
        if (start < from) continue
        // "Call 311 now" with link "311" gives "Call " 0..5, "311" 5..8, " now" 8..12.
        if (start > from) spans.add(AnnotatedLink(full.substring(from, start), null, from, start))
        val end = start + link.second.length
        spans.add(AnnotatedLink(link.second, link, start, end))
        from = end
    }
    if (from < full.length) spans.add(AnnotatedLink(full.substring(from), null, from, full.length))
    return spans
}
