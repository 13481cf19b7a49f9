// Stand-in for AMap search (com.amap.api:search 9.7.1: served, but it needs the maker's servers): called members only, written from the app's callers.
package com.amap.api.services.geocoder;

/** Only a type in OnGeocodeSearchListener: the app never asks for a forward geocode. */
public class GeocodeResult {
}
