package app.core

/**
 * A row of the service list: a service (shown by its name, else its identifier) or an error shown above the services.
 */
sealed class ServiceListItem {
    data class Service(val serviceIdentifier: String, val displayName: String) : ServiceListItem()

    data class ErrorItem(val throwable: Throwable) : ServiceListItem()
}
