// Stand-in for the Baidu location SDK (com.baidu.location): client options. The stand-in client
// gives one fix per start, with its address, whatever the options.
package com.baidu.location;

public class LocationClientOption {
}
