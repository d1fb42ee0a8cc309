package com.galrovo.clientapp

data class OperationResult<T>(
    val data: T? = null,
    val error: String? = null,
    val message: String? = null,
) {
    /**
     * Success depends only on error being null. Data may still be null when ok, and message is
     * ignored.
     */
    val ok: Boolean
        get() = error == null
}
