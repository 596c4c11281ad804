package app.data.db;

/**
 * Declares no methods; it gives callers no operations by itself.
 */
public interface SongDao {
}
