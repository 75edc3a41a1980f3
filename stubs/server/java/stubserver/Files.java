/*
 * Stand-in for the app's back end (which can't be had): its file host (cdn.app). Uploads through
 * app_upload_v2.php (multipart, signed with MD5 of caller, nonce and time plus the secret) are kept
 * and served back by URL under /files/; the seeded pictures are plain solid shapes drawn from
 * their specs in seed.json ("WxH rrggbb rect|circle"), the seeded video a bare MP4 header.
 */
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

final class Files {
    private static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    /** An MP4 file-type box and nothing else. */
    private static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    private final StubServer server;
    /** Pictures drawn so far, by spec. */
    private final Map<String, byte[]> drawn = new HashMap<>();

    Files(StubServer server) {
        this.server = server;
        server.route("app_upload_v2.php", this::upload);
    }

    /** Sends the uploaded file or seeded picture of that name; false when there is none. */
    boolean send(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (server) {
            State state = server.state();
            bytes = state.uploads.get(name);
            String spec = state.pictures.get(name);
            if (bytes == null && spec != null) {
                bytes = drawn.computeIfAbsent(spec, Files::draw);
            }
        }
        if (bytes == null) {
            return false;
        }
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = extension.equals("png") ? "image/png" : extension.equals("gif") ? "image/gif"
                : extension.matches("jpe?g") ? "image/jpeg" : extension.equals("mp4") ? "video/mp4"
                : "application/octet-stream";
        StubServer.send(exchange, 200, type, bytes);
        return true;
    }

    private Object upload(Request request) {
        Map.Entry<String, byte[]> file = request.files.get("file");
        if (file == null) {
            throw fail(1, "没有上传文件");
        }
        String signed = "caller=" + request.get("caller") + "&nonce=" + request.get("nonce")
                + "&time=" + request.get("time") + SIGN_SECRET;
        if (!StubServer.md5(signed).equalsIgnoreCase(String.valueOf(request.get("sign")))) {
            throw fail(1, "签名错误");
        }
        String extension = file.getKey().substring(Math.max(0, file.getKey().lastIndexOf('.'))).toLowerCase(Locale.ROOT);
        String name = "upload" + (request.state.uploads.size() + 1) + (extension.matches("\\.[a-z0-9]{1,5}") ? extension : "");
        request.state.uploads.put(name, file.getValue());
        StubServer.log("stored " + file.getKey() + " (" + file.getValue().length + " bytes) as " + name);
        return ok(obj("info", obj("url", server.url(name))));
    }

    private static byte[] draw(String spec) {
        String[] parts = spec.split(" ");
        if (parts[0].equals("video")) {
            return VIDEO;
        }
        String[] size = parts[0].split("x");
        int width = Integer.parseInt(size[0]);
        int height = Integer.parseInt(size[1]);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(Integer.parseInt(parts[1], 16)));
        if (parts.length > 2 && parts[2].equals("circle")) {
            graphics.fillOval(0, 0, width, height);
        } else {
            graphics.fillRect(0, 0, width, height);
        }
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
