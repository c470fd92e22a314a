package lib.app.core.ui.listener;

/** A tap on the city row of the nearby list header: the screen opens city selection. */
public interface CitySelectClickListener {
    void onCitySelect();
}
