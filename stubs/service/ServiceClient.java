// Stand-in for the measurement service client; never connected here.
package service;

import app.client.BaseClient;

public class ServiceClient extends BaseClient {
}
