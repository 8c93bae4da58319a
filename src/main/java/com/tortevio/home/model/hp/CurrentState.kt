/*
 * Holds an open flag plus nullable start and end times of day.
 */
package com.tortevio.home.model.hp

import java.time.LocalTime

data class  CurrentState(val isOpen:Boolean,
                         val startHour:LocalTime?,
                         val endHour:LocalTime?)
