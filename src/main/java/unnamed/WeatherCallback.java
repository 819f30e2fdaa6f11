/*
 * Loads weather into a widget state, failing with IOException.
 */
package unnamed;

import java.io.IOException;

public interface WeatherCallback {

    void loadWeatherData(WidgetState state) throws IOException;
}
