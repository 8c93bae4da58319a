package app.api

/**
 * The customer API's online orders, served under the customer path like ReceiptsApi. The in-store
 * order repository holds it but calls none of its endpoints.
 */
interface OrderApi
