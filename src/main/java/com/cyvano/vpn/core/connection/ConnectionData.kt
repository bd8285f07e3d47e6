/*
 * Tracks how long a connection has been up and keeps fixed-length rolling lists of download and
 * upload samples with their timestamps. The first add starts the timer, startTimer and stopTimer
 * both reset the lists to maxListSize zeros, and the getters expose the live synchronized lists.
 */
package com.cyvano.vpn.core.connection

import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class ConnectionData @JvmOverloads constructor(private val maxListSize: Int = 20) {
    private var timerStarted: Boolean = false
    private val mutableGraphListDown: MutableList<Long>
    private val mutableGraphListUp: MutableList<Long>
    private val mutableTimeStampList: MutableList<Long>
    var startTime: Long = 0
        private set

    /**
     * Milliseconds since startTime while the timer runs, otherwise 0.
     */
    val time: Long
        get() = if (timerStarted) {
            System.currentTimeMillis() - startTime
        } else {
            0
        }

    val graphListDown: List<Long>
        get() = mutableGraphListDown

    val timeInMilliseconds: Long
        get() = time

    /**
     * Truncates, so 1999 ms reads as 1.
     */
    val timeInSeconds: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(time)

    val graphListUp: List<Long>
        get() = mutableGraphListUp

    val timeStampList: List<Long>
        get() = mutableTimeStampList

    init {
        this.mutableGraphListDown = Collections.synchronizedList(LinkedList<Long>())
        this.mutableGraphListUp = Collections.synchronizedList(LinkedList<Long>())
        this.mutableTimeStampList = Collections.synchronizedList(LinkedList<Long>())
    }

    /**
     * Does nothing while already running, so repeated calls keep the first start time.
     */
    fun startTimer() {
        if (!timerStarted) {
            clear()
            startTime = System.currentTimeMillis()
            timerStarted = true
        }
    }

    /**
     * Afterwards the timestamp list is padded rather than empty, so add will not restart the
     * timer; call startTimer again.
     */
    fun stopTimer() {
        clear()
        timerStarted = false
    }

    /**
     * This is not thread safe
     */
    fun add(down: Long, up: Long) {
        // Empty only before any clear, so only the first sample after construction starts the
        // timer here.
        if (mutableTimeStampList.isEmpty()) {
            startTimer()
        }

        // Down and up samples are newest-last and drop from the front; timestamps are newest-first
        // and drop from the end.
        addValueAndTrim(down, mutableGraphListDown)
        addValueAndTrim(up, mutableGraphListUp)
        addValueToFrontAndTrim(System.currentTimeMillis(), mutableTimeStampList)
    }

    private fun clear() {
        mutableGraphListDown.clear()
        mutableGraphListUp.clear()
        mutableTimeStampList.clear()

        // With the default of 20, each list ends as 20 zeros.
        var i = 0
        while (i < maxListSize) {
            mutableGraphListDown.add(0L)
            mutableGraphListUp.add(0L)
            i++
        }

        while (mutableTimeStampList.size < maxListSize) {
            addValueAndTrim(0, mutableTimeStampList)
        }
    }

    private fun addValueAndTrim(value: Long, list: MutableList<Long>) {
        list.add(value)
        while (list.size > maxListSize) {
            list.removeAt(0)
        }
    }

    private fun addValueToFrontAndTrim(value: Long, list: MutableList<Long>) {
        list.add(0, value)
        if (list.size > maxListSize) {
            list.removeAt(list.size - 1)
        }
    }
}
