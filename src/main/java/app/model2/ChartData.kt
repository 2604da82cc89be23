package app.model2

import java.util.ArrayList

class ChartData {
    var datasets: List<ChartDataset> = ArrayList()

    class ChartDataset {

        // Computed getter with no backing field; it returns null on every read.
        val values: List<List<String>>?
            get() = null
    }
}
