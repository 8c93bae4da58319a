package com.tortevio.core.extension

/**
 * Thrown by the DTO mappers when a field that the model needs is missing.
 */
class MappingException(message: String) : Exception(message)
