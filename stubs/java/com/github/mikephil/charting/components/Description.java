// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no reachable registry
// serves: the chart's description label. The app only ever passes null, so no text is drawn.
package com.github.mikephil.charting.components;

public class Description {
}
