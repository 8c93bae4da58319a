/*
 * Marker interface with no members; DialogConfig implements it.
 */
package com.tortevio.core

interface TextProvider
