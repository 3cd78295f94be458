// Stand-in for the Facebook SDK's Response: the answer of a Graph request, with nothing from a server.
package com.facebook;

public class Response {
}
