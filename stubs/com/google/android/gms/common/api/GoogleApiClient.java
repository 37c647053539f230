// Stand-in for Play services' client, the handle that GameHelper gives out.
package com.google.android.gms.common.api;

/**
 * Empty here, whereas Play services' client is abstract and has connect and disconnect.
 */
public class GoogleApiClient {
}
