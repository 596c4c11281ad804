/*
 * Declares an interface implemented by PlaylistDaoImpl; it lists no queries.
 */
package app.data.db;

public interface PlaylistDao {
}
