/*
 * Maps an accumulated wealth amount to a level and back: formatLevel turns an amount into an "LV"
 * label, getWealthThreshold gives the amount where a level starts, and getWealthProgress gives the
 * percent reached inside a level's range. Levels up to 38 use hand-written bounds; from 38 on each
 * level spans LEVEL_STEP_WEALTH. Each function carries its own copy of these bounds, so editing
 * one bound means checking all three.
 */
package app.util

import android.text.TextUtils
import java.math.BigDecimal

object WealthLevelUtils {

    /**
     * A Long constant, since the value exceeds Int; level 38 and above are spaced this far apart.
     */
    const val LEVEL_STEP_WEALTH = 8000000000

    /**
     * Top level: getWealthProgress reports 100 for it without reading the amount.
     */
    const val MAX_LEVEL = 98

    //财富等级进度
    fun getWealthProgress(tag: Int, wealthlevel: Int, nextWealth: String?): Int {
        var nxLevelWealth = ""
        var allLevelWealth = ""

        var progress = 0

        var isMax = false

        // nextWealth 为 "0" 时进度为 0
        if (TextUtils.equals("0", nextWealth)) {
            return 0
        } else {
            // Levels 1 to 37 use fixed ranges; e.g. level 2 spans 12000 up to 42000.
            if (wealthlevel == 1) {
                allLevelWealth = "0.0"
                nxLevelWealth = "12000.0"
            } else if (wealthlevel == 2) {
                allLevelWealth = "12000.0"
                nxLevelWealth = "42000.0"
            } else if (wealthlevel == 3) {
                allLevelWealth = "42000.0"
                nxLevelWealth = "142000.0"
            } else if (wealthlevel == 4) {
                allLevelWealth = "142000.0"
                nxLevelWealth = "342000.0"
            } else if (wealthlevel == 5) {
                allLevelWealth = "342000.0"
                nxLevelWealth = "742000.0"
            } else if (wealthlevel == 6) {
                allLevelWealth = "742000.0"
                nxLevelWealth = "1542000.0"
            } else if (wealthlevel == 7) {
                allLevelWealth = "1542000.0"
                nxLevelWealth = "3142000.0"
            } else if (wealthlevel == 8) {
                allLevelWealth = "3142000.0"
                nxLevelWealth = "5742000.0"
            } else if (wealthlevel == 9) {
                allLevelWealth = "5742000.0"
                nxLevelWealth = "9742000.0"
            } else if (wealthlevel == 10) {
                allLevelWealth = "9742000.0"
                nxLevelWealth = "16242000.0"
            } else if (wealthlevel == 11) {
                allLevelWealth = "16242000.0"
                nxLevelWealth = "26242000.0"
            } else if (wealthlevel == 12) {
                allLevelWealth = "26242000.0"
                nxLevelWealth = "41242000.0"
            } else if (wealthlevel == 13) {
                allLevelWealth = "41242000.0"
                nxLevelWealth = "61242000.0"
            } else if (wealthlevel == 14) {
                allLevelWealth = "61242000.0"
                nxLevelWealth = "86242000.0"
            } else if (wealthlevel == 15) {
                allLevelWealth = "86242000.0"
                nxLevelWealth = "121242000.0"
            } else if (wealthlevel == 16) {
                allLevelWealth = "121242000.0"
                nxLevelWealth = "171242000.0"
            } else if (wealthlevel == 17) {
                allLevelWealth = "171242000.0"
                nxLevelWealth = "251242000.0"
            } else if (wealthlevel == 18) {
                allLevelWealth = "251242000.0"
                nxLevelWealth = "271242000.0"
            } else if (wealthlevel == 19) {
                allLevelWealth = "271242000.0"
                nxLevelWealth = "441242000.0"
            } else if (wealthlevel == 20) {
                allLevelWealth = "441242000.0"
                nxLevelWealth = "671242000.0"
            } else if (wealthlevel == 21) {
                allLevelWealth = "671242000.0"
                nxLevelWealth = "971242000.0"
            } else if (wealthlevel == 22) {
                allLevelWealth = "971242000.0"
                nxLevelWealth = "1351242000.0"
            } else if (wealthlevel == 23) {
                allLevelWealth = "1351242000.0"
                nxLevelWealth = "1821242000.0"
            } else if (wealthlevel == 24) {
                allLevelWealth = "1821242000.0"
                nxLevelWealth = "2391242000.0"
            } else if (wealthlevel == 25) {
                allLevelWealth = "2391242000.0"
                nxLevelWealth = "3071242000.0"
            } else if (wealthlevel == 26) {
                allLevelWealth = "3071242000.0"
                nxLevelWealth = "4051242000.0"
            } else if (wealthlevel == 27) {
                allLevelWealth = "4051242000.0"
                nxLevelWealth = "5331242000.0"
            } else if (wealthlevel == 28) {
                allLevelWealth = "5331242000.0"
                nxLevelWealth = "7891242000.0"
            } else if (wealthlevel == 29) {
                allLevelWealth = "7891242000.0"
                nxLevelWealth = "10891242000.0"
            } else if (wealthlevel == 30) {
                allLevelWealth = "10891242000.0"
                nxLevelWealth = "15891242000.0"
            } else if (wealthlevel == 31) {
                allLevelWealth = "15891242000.0"
                nxLevelWealth = "23891242000.0"
            } else if (wealthlevel == 32) {
                allLevelWealth = "23891242000.0"
                nxLevelWealth = "31891242000.0"
            } else if (wealthlevel == 33) {
                allLevelWealth = "31891242000.0"
                nxLevelWealth = "39891242000.0"
            } else if (wealthlevel == 34) {
                allLevelWealth = "39891242000.0"
                nxLevelWealth = "47891242000.0"
            } else if (wealthlevel == 35) {
                allLevelWealth = "47891242000.0"
                nxLevelWealth = "55891242000.0"
            } else if (wealthlevel == 36) {
                allLevelWealth = "55891242000.0"
                nxLevelWealth = "63891242000.0"
            } else if (wealthlevel == 37) {
                allLevelWealth = "63891242000.0"
                nxLevelWealth = "71891242000.0"
            } else if (wealthlevel in 38..(MAX_LEVEL - 1)) {
                // Level 38 starts at 71891242000 and each later level adds LEVEL_STEP_WEALTH;
                // level 40 gives 87891242000 to 95891242000. The Long toString has no decimal
                // part, which BigDecimal parses as well.
                allLevelWealth = (71891242000 + LEVEL_STEP_WEALTH * (wealthlevel - 38)).toString()
                nxLevelWealth = (71891242000 + LEVEL_STEP_WEALTH * (wealthlevel - 37)).toString()
            } else if (wealthlevel == MAX_LEVEL) {
                // The max level skips the division, so the range values set here are not used.
                allLevelWealth = "0.0"
                nxLevelWealth = "2000.0"
                isMax = true
                progress = 100
            } else {
                // Levels of 0, below 0 or above MAX_LEVEL are measured against 0 to 2000.
                allLevelWealth = "0.0"
                nxLevelWealth = "2000"
            }

            if (!isMax) {
                // A null nextWealth throws here; a non-numeric one throws in the BigDecimal
                // constructor.
                val all = BigDecimal(nextWealth!!)
                val top = BigDecimal(allLevelWealth)
                val nextLevel = BigDecimal(nxLevelWealth)
                val levelkey = BigDecimal(allLevelWealth)
                // top and levelkey both hold the level start, so the ratio is (amount - start) /
                // (next - start); nothing clamps it, so an amount outside the range gives less
                // than 0 or more than 100.
                val userWealth = all.subtract(top)
                val levelWealth = nextLevel.subtract(levelkey)

                // Two decimals rounded away from zero, then times 100: level 2 with 27000 gives
                // 15000 / 30000 = 0.50, so 50; level 1 with 1000 gives 1000 / 12000 = 0.0833,
                // rounded up to 0.09, so 9.
                val prec = userWealth.divide(levelWealth, 2, BigDecimal.ROUND_UP)
                progress = prec.movePointRight(2).toInt()
                LogUtil.log("convertWealthProgress progress =========================== $progress")
            }

            return progress
        }
    }

    /**
     * Branches are tested top down and the first true one wins, so the thresholds must stay in
     * descending order; below 2000, negative amounts included, the label is LV0.
     */
    fun formatLevel(sentWealth: Long): String {
        val level = when {
            // From 79891242000 the level is 38 plus the whole steps above 71891242000, e.g.
            // 87891242000 gives 38 + 2 = 40.
            sentWealth >= 79891242000L -> 38 + ((sentWealth - 71891242000L) / LEVEL_STEP_WEALTH).toInt() // 38 级以上按固定步长计算等级
            sentWealth >= 71891242000 -> 38// LV38
            sentWealth >= 63891242000 -> 37
            sentWealth >= 55891242000 -> 36
            sentWealth >= 47891242000 -> 35
            sentWealth >= 39891242000 -> 34
            sentWealth >= 31891242000 -> 33
            sentWealth >= 23891242000 -> 32
            sentWealth >= 15891242000 -> 31
            sentWealth >= 10891242000 -> 30
            // Long and Int branches mix in one when, so level gets a common supertype; the string
            // template still prints the plain number.
            sentWealth >= 7891242000L -> 29L
            sentWealth >= 5331242000L -> 28L
            sentWealth >= 4051242000L -> 27L
            sentWealth >= 3071242000L -> 26L
            sentWealth >= 2391242000L -> 25L
            sentWealth >= 1821242000 -> 24
            sentWealth >= 1351242000 -> 23
            sentWealth >= 971242000 -> 22
            sentWealth >= 671242000 -> 21
            sentWealth >= 441242000 -> 20
            sentWealth >= 271242000 -> 19
            sentWealth >= 251242000 -> 18
            sentWealth >= 171242000 -> 17
            sentWealth >= 121242000 -> 16
            sentWealth >= 86242000 -> 15
            sentWealth >= 61242000 -> 14
            sentWealth >= 41242000 -> 13
            sentWealth >= 26242000 -> 12
            sentWealth >= 16242000 -> 11
            sentWealth >= 9742000 -> 10
            sentWealth >= 5742000 -> 9
            sentWealth >= 3142000 -> 8
            sentWealth >= 1542000 -> 7
            sentWealth >= 742000 -> 6
            sentWealth >= 342000 -> 5
            sentWealth >= 142000 -> 4
            sentWealth >= 42000 -> 3
            sentWealth >= 12000 -> 2// LV2
            sentWealth >= 2000 -> 1

            else -> 0

        }
        // The label is "LV" followed by the number, e.g. 50000 falls under the 42000 branch and
        // gives "LV3".
        return "LV$level"
    }

    /**
     * Returns the smallest amount that formatLevel maps to the given level: getWealthThreshold(2)
     * is 12000 and formatLevel(12000) is "LV2". Levels below 1 get 2000, the level-1 start.
     */
    fun getWealthThreshold(wealthlevel: Int): Long {
        return when {
            wealthlevel == 1 -> 2_000L
            wealthlevel == 2 -> 12_000L
            wealthlevel == 3 -> 42_000L
            wealthlevel == 4 -> 142_000L
            wealthlevel == 5 -> 342_000L
            wealthlevel == 6 -> 742_000L
            // Underscores only group digits: 1542_000L is 1542000.
            wealthlevel == 7 -> 1542_000L
            wealthlevel == 8 -> 3142_000L
            wealthlevel == 9 -> 5742_000L
            wealthlevel == 10 -> 9742_000L
            wealthlevel == 11 -> 16242_000L
            wealthlevel == 12 -> 26242_000L
            wealthlevel == 13 -> 41242_000L
            wealthlevel == 14 -> 61242_000L
            wealthlevel == 15 -> 86242_000L
            wealthlevel == 16 -> 121242_000L
            wealthlevel == 17 -> 171242_000L
            wealthlevel == 18 -> 251242_000L
            wealthlevel == 19 -> 271242_000L
            wealthlevel == 20 -> 441242_000L
            wealthlevel == 21 -> 671242_000L
            wealthlevel == 22 -> 971242_000L
            wealthlevel == 23 -> 1351242_000L
            wealthlevel == 24 -> 1821242_000L
            wealthlevel == 25 -> 2391242_000L
            wealthlevel == 26 -> 3071242_000L
            wealthlevel == 27 -> 4051242_000L
            wealthlevel == 28 -> 5331242_000L
            wealthlevel == 29 -> 7891242_000L
            wealthlevel == 30 -> 10891242_000L
            wealthlevel == 31 -> 15891242_000L
            wealthlevel == 32 -> 23891242_000L
            wealthlevel == 33 -> 31891242_000L
            wealthlevel == 34 -> 39891242_000L
            wealthlevel == 35 -> 47891242_000L
            wealthlevel == 36 -> 55891242_000L
            wealthlevel == 37 -> 63891242_000L
            wealthlevel == 38-> 71891242_000L
            // Int times Long is computed as a Long; level 40 gives 71891242000 + 2 * 8000000000 =
            // 87891242000, matching the level-40 start in formatLevel and getWealthProgress.
            wealthlevel > 38-> 71891242_000L + ((wealthlevel - 38) * LEVEL_STEP_WEALTH)
            else -> 2_000L
        }
    }

}
