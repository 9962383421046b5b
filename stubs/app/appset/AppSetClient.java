// Stand-in for the app-set-id SDK's service client.
package app.appset;

import app.client.BaseClient;

public class AppSetClient extends BaseClient {
}
