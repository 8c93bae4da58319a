/*
 * Lists the places the home screen can send the user; only Cart is declared.
 */
package com.tortevio.online.home

sealed class HomeDestination {
    data object Cart : HomeDestination()
}
