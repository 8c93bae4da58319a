/*
 * Progress stage of a challenge or sponsorship, matched from payload names.
 */
package com.tortevio.defiwaaoh.model

enum class ProgressStateUi {
    NOT_STARTED,
    IN_PROGRESS,
    FINISHED
}
