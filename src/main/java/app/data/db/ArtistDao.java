package app.data.db;

/**
 * Declares no methods, so callers reach the queries only through ArtistDaoImpl.
 */
public interface ArtistDao {
}
