// Stand-in for the Facebook SDK's GraphUser: the signed-in person.
package com.facebook.model;

public interface GraphUser {
}
