/*
 * Holds chart datasets, each with rows of string values.
 */
package app.model2

import java.util.ArrayList

class ChartData {
    var datasets: List<ChartDataset> = ArrayList()

    class ChartDataset {

        val values: List<List<String>>? = null
    }
}
