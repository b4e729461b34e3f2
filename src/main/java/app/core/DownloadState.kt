package app.core

/**
 * How far the ticket file of a best-price ticket has been downloaded.
 */
enum class DownloadState {
    DOWNLOADING,
    DOWNLOADED,
    DOWNLOAD_FAILED,
}
