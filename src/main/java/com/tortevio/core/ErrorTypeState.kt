/*
 * Carries only a SnackBarCustomType and can be used wherever a TextProvider is expected.
 */
package com.tortevio.core

class ErrorTypeState(val type: SnackBarCustomType) : TextProvider
