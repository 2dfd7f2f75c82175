// Stand-in for the app's REST server (not the real server): the catalogue of movies and series read from catalogue.json.
package server

import java.io.File
import java.time.LocalDate
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class CatalogueFile(val about: String = "", val movies: List<CatalogueEntry>, val series: List<CatalogueEntry>)

@Serializable
class CatalogueEntry(
    val id: String,
    val title: String,
    val releaseDate: String,
    val genre: String,
    val popularity: Double,
    val rating: Float?,
    val online: Boolean,
    val nowPlaying: Boolean = false,
    val poster: String?,
    val backdrop: String?,
    val overview: String,
    val cast: List<CastMember>,
    val seasons: List<CatalogueSeason> = emptyList(),
)

@Serializable
class CastMember(val id: String, val name: String, val character: String)

/** Episodes are listed by title; they air weekly from the season's air date. */
@Serializable
class CatalogueSeason(val number: Int, val airDate: String, val episodes: List<String>)

/**
 * One movie, series, season or episode. Seasons are `<seriesId>-s<n>` and episodes
 * `<seriesId>-s<n>-e<m>`, so every id is unique across all media types.
 */
class Media(
    val id: String,
    val type: MediaType,
    val title: String,
    val releaseDate: String,
    val posterPath: String?,
    val backdropPath: String?,
    val overview: String,
    val rating: Float?,
    val cast: List<CastMember>,
    val genre: String,
    val popularity: Double,
    val initiallyOnline: Boolean,
    val nowPlaying: Boolean,
    val parent: Media?,
) {
    val children = mutableListOf<Media>()

    /** The series this media belongs to (itself for a series or movie). */
    val root: Media get() = parent?.root ?: this
}

class Catalogue(file: CatalogueFile) {
    val movies: List<Media> = file.movies.map { entry -> topLevel(entry, MediaType.MOVIE) }
    val series: List<Media> = file.series.map { entry -> seriesWithChildren(entry) }
    private val byId: Map<String, Media> =
        (movies + series.flatMap { listOf(it) + it.children + it.children.flatMap { season -> season.children } })
            .associateBy { it.id }

    fun find(id: String): Media? = byId[id]

    val all: Collection<Media> get() = byId.values

    fun nowPlaying(): List<Media> = movies.filter { it.nowPlaying }.sortedByDescending { it.releaseDate }

    fun popularMovies(): List<Media> = movies.sortedByDescending { it.popularity }

    fun popularSeries(): List<Media> = series.sortedByDescending { it.popularity }

    fun search(type: MediaType, query: String): List<Media> {
        if (query.isBlank()) return emptyList()
        val candidates = if (type == MediaType.MOVIE) movies else series
        return candidates.filter { it.title.contains(query.trim(), ignoreCase = true) }.sortedByDescending { it.popularity }
    }

    /** Movies or series of the same genre, most popular first. */
    fun similar(media: Media): List<Media> {
        val candidates = when (media.type) {
            MediaType.MOVIE -> movies
            MediaType.SERIES -> series
            else -> return emptyList()
        }
        return candidates.filter { it.genre == media.genre && it.id != media.id }.sortedByDescending { it.popularity }.take(10)
    }

    private fun topLevel(entry: CatalogueEntry, type: MediaType) = Media(
        entry.id, type, entry.title, entry.releaseDate, entry.poster, entry.backdrop, entry.overview, entry.rating,
        entry.cast, entry.genre, entry.popularity, entry.online, entry.nowPlaying, parent = null,
    )

    private fun seriesWithChildren(entry: CatalogueEntry): Media {
        val series = topLevel(entry, MediaType.SERIES)
        for (season in entry.seasons) {
            val seasonMedia = Media(
                "${series.id}-s${season.number}", MediaType.SEASON, "Season ${season.number}", season.airDate,
                series.posterPath, series.backdropPath, "Season ${season.number} of ${series.title}.", null,
                series.cast, series.genre, series.popularity, series.initiallyOnline, false, parent = series,
            )
            season.episodes.forEachIndexed { index, episodeTitle ->
                val number = index + 1
                seasonMedia.children += Media(
                    "${seasonMedia.id}-e$number", MediaType.EPISODE, episodeTitle,
                    LocalDate.parse(season.airDate).plusWeeks(index.toLong()).toString(),
                    null, series.backdropPath, "Episode $number of season ${season.number} of ${series.title}.", null,
                    series.cast, series.genre, series.popularity, series.initiallyOnline, false, parent = seasonMedia,
                )
            }
            series.children += seasonMedia
        }
        return series
    }

    companion object {
        const val PAGE_SIZE = 20

        /** The 1-based [page] of [list]; past the end it is empty. */
        fun <T> page(list: List<T>, page: Int): List<T> = list.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)

        /** From the classpath resource /server/catalogue.json, else from stubs/server/catalogue.json. */
        fun load(): Catalogue {
            val text = Catalogue::class.java.getResourceAsStream("/server/catalogue.json")?.use { it.readBytes().decodeToString() }
                ?: File("stubs/server/catalogue.json").readText()
            return Catalogue(Json.decodeFromString(CatalogueFile.serializer(), text))
        }
    }
}
