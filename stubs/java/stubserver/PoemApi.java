/*
 * Stand-in for app.gushiwen.org: poems, authors, quotes and classics, search, and user accounts
 * with their likes, kept in memory while it runs.
 */
package stubserver;

import java.util.Map;

class PoemApi {
    PoemApi(String dataDir) {
    }

    Object route(String path, Map<String, String> q) {
        return null;
    }
}
