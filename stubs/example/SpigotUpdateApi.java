// Stand-in for SpigotMC's update API, on 127.0.0.1:443 (see stubs/hosts).
package example;

import com.sun.net.httpserver.*;
import java.net.InetSocketAddress;
import java.util.*;
import javax.net.ssl.SSLContext;
import lombok.SneakyThrows;

public class SpigotUpdateApi
{
  // By resource id; first use starts the server, before any lookup or TLS use.
  public static Map<String, String> latest = start();
  @SneakyThrows
  private static Map<String, String> start()
  {
    System.setProperty("jdk.net.hosts.file", "stubs/hosts");
    String store = "target/api.p12";
    new ProcessBuilder("keytool", "-genkeypair", "-keyalg", "RSA", "-dname", "CN=api.spigotmc.org", "-keystore", store,
      "-storepass", "changeit").start().waitFor();
    for (String kind : new String[] {"key", "trust"}) {
      System.setProperty("javax.net.ssl." + kind + "Store", store);
      System.setProperty("javax.net.ssl." + kind + "StorePassword", "changeit");
    }
    HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
    server.createContext("/legacy/update.php", exchange -> {
      byte[] version = latest.get(exchange.getRequestURI().getQuery().substring(9)).getBytes();
      exchange.sendResponseHeaders(200, version.length);
      exchange.getResponseBody().write(version);
      exchange.close();
    });
    server.start();
    return new Hashtable<>();
  }
}
