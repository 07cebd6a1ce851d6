package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the video id in a YouTube link: youtube.com/watch?v=ID (v may come after other query
 * parameters), youtu.be/ID, youtube.com/embed/ID, youtube.com/shorts/ID and youtube.com/v/ID,
 * with or without scheme and "www." or "m.".
 */
public class YoutubeIdParser {

    private static final Pattern ID_PATTERN = Pattern.compile(
            "(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:embed/|shorts/|v/|watch\\?(?:.*&)?v=))([A-Za-z0-9_-]+)");

    /**
     * Returns the id, e.g. "dQw4w9WgXcQ" for https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=10s, or
     * null when the link holds none.
     */
    public String extractVideoId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = ID_PATTERN.matcher(url.trim());
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }
}
