package app.core

/**
 * A row of the service list: a service or an error shown above the services.
 */
sealed class ServiceListItem {
    data class Service(val serviceIdentifier: String) : ServiceListItem()

    data class ErrorItem(val throwable: Throwable) : ServiceListItem()
}
