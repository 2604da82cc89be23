package app.common

/** The state of one request: what the view models post and the screens observe. */
enum class ResourceStatus { SUCCESS, ERROR, LOADING, NETWORK_ERROR }

/** A request's result: its status, the data on success, the message on an error. */
open class Resource<out T>(val status: ResourceStatus, val data: T?, val message: String?) {

    /** The loading state; callers post it as `Resource.Loading` or `Resource.Loading()`. */
    object Loading : Resource<Nothing>(ResourceStatus.LOADING, null, null) {
        operator fun invoke(): Resource<Nothing> = this
    }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)

        fun <T> error(message: String?): Resource<T> = Resource(ResourceStatus.ERROR, null, message)

        fun <T> networkError(message: String?): Resource<T> = Resource(ResourceStatus.NETWORK_ERROR, null, message)
    }
}
