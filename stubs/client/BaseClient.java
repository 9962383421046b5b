// Stand-in for the Play services client base; the same client as app.client.BaseClient.
package client;

public class BaseClient extends app.client.BaseClient {
}
