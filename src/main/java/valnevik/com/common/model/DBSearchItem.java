/*
 * Marks a search result's kind, with getType returning TYPE_CITIES (1) or TYPE_STATIONS (2).
 */
package valnevik.com.common.model;

public interface DBSearchItem {

    int TYPE_CITIES = 1;
    int TYPE_STATIONS = 2;

    int getType();

}
