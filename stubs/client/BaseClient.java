// Stand-in for the Play services client base; the same client as app.client.BaseClient (gaps C18).
package client;

public class BaseClient extends app.client.BaseClient {
}
