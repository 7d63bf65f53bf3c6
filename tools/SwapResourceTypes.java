/*
 * Rewrites an APK in place, then the R.java sources under a directory, exchanging resource type
 * ids 0x01 and 0x04 of package 0x7f. main copies each zip entry to a temporary file, sends
 * resources.arsc through arsc and entries ending in .xml through xml, then moves the copy over the
 * APK. arsc finds the package chunks. pkg swaps the type names and the type and type-spec ids, and
 * through entries every id held in entry values. xml swaps ids in compiled XML's resource map,
 * attribute values and text values. Both edit the byte arrays in place as little-endian data.
 */
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build step: R.java gives anim the resource type 0x01, which aapt 1 keeps for attr. aapt is
 * handed the two types exchanged; this exchanges types 0x01 and 0x04 of the app package back in
 * its output: resources.arsc, every compiled XML of the apk, and the generated R sources.
 * Usage: java SwapResourceTypes.java APK GEN_DIR
 */
public class SwapResourceTypes {
    /**
     * The two type ids being exchanged, and swapId is its own inverse for them.
     */
    static final int A = 0x01, B = 0x04;

    /**
     * Only app-package ids (top byte 0x7f) change: 0x7f010005 becomes 0x7f040005 and back, while a
     * framework id such as 0x01010000 is left alone.
     */
    static int swapId(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int type = (id >>> 16) & 0xff;
        if (type == A) return (id & 0xff00ffff) | (B << 16);
        if (type == B) return (id & 0xff00ffff) | (A << 16);
        return id;
    }

    static void swapAt(ByteBuffer b, int pos) {
        b.putInt(pos, swapId(b.getInt(pos)));
    }

    /** A Res_value at pos: references and attributes carry resource ids. */
    static void swapValue(ByteBuffer b, int pos) {
        // Byte 3 of a Res_value is its data type, and 0x01, 0x02, 0x07 and 0x08 are the plain and
        // dynamic reference and attribute types, whose 32-bit data at offset 4 is a resource id.
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) swapAt(b, pos + 4);
    }

    static byte[] arsc(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Chunks start after the table header, whose size is at offset 2, and each chunk's size at
        // offset 4 leads to the next; only package chunks (0x0200) are changed.
        int pos = b.getShort(2) & 0xffff;
        while (pos < data.length) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) pkg(b, pos, size);
            pos += size;
        }
        return data;
    }

    static void pkg(ByteBuffer b, int start, int size) {
        // Offset 268 of the package header holds the type string pool's offset. Its string offsets
        // follow the pool header, and type id n is entry n-1, so swapping entries 0 and 3 makes
        // the names follow the ids.
        int typeStrings = start + b.getInt(start + 268);
        int poolHeader = b.getShort(typeStrings + 2) & 0xffff;
        int offsets = typeStrings + poolHeader;
        int first = b.getInt(offsets + 4 * (A - 1));
        b.putInt(offsets + 4 * (A - 1), b.getInt(offsets + 4 * (B - 1)));
        b.putInt(offsets + 4 * (B - 1), first);
        // Bit 0 of the pool flags marks the pool as sorted, and swapping two names can break that
        // order, so the flag is cleared.
        b.putInt(typeStrings + 16, b.getInt(typeStrings + 16) & ~1);
        // The package's child chunks follow its header, and type (0x0201) and type-spec (0x0202)
        // chunks keep their type id in the byte at offset 8.
        int pos = start + (b.getShort(start + 2) & 0xffff);
        while (pos < start + size) {
            int type = b.getShort(pos) & 0xffff, chunk = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                b.put(pos + 8, (byte) (id == A ? B : id == B ? A : id));
            }
            if (type == 0x0201) entries(b, pos);
            pos += chunk;
        }
    }

    static void entries(ByteBuffer b, int chunk) {
        // entryCount sits at offset 12 and entriesStart at 16, the offset array follows the
        // header, and an offset of -1 marks a missing entry.
        int header = b.getShort(chunk + 2) & 0xffff;
        int count = b.getInt(chunk + 12), entriesStart = chunk + b.getInt(chunk + 16);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(chunk + header + 4 * i);
            if (offset == -1) continue;
            int entry = entriesStart + offset;
            int entrySize = b.getShort(entry) & 0xffff, flags = b.getShort(entry + 2) & 0xffff;
            // A simple entry's Res_value follows its header directly.
            if ((flags & 0x0001) == 0) {
                swapValue(b, entry + entrySize);
                continue;
            }
            // A complex entry (flag 0x0001) holds a parent id at offset 8 and a map count at 12,
            // and each 12-byte map is a name id followed by a Res_value.
            swapAt(b, entry + 8);
            int maps = b.getInt(entry + 12);
            for (int m = 0, map = entry + entrySize; m < maps; m++, map += 12) {
                swapAt(b, map);
                swapValue(b, map + 4);
            }
        }
    }

    static byte[] xml(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Entries ending in .xml that are not compiled XML (chunk type 0x0003) pass through
        // unchanged.
        if (data.length < 8 || b.getShort(0) != 0x0003) return data;
        int pos = b.getShort(2) & 0xffff;
        while (pos < data.length) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            // The resource map (0x0180) is an array of attribute ids, one every 4 bytes after the
            // header.
            if (type == 0x0180) {
                for (int p = pos + header; p < pos + size; p += 4) swapAt(b, p);
            } else if (type == 0x0102) {
                int ext = pos + header;
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int attrCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) swapValue(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {
                swapValue(b, pos + header + 4);
            }
            pos += size;
        }
        return data;
    }

    public static void main(String[] args) throws IOException {
        Path apk = Path.of(args[0]), out = Path.of(args[0] + ".tmp");
        try (ZipFile zip = new ZipFile(apk.toFile());
             ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry in = e.nextElement();
                byte[] data = zip.getInputStream(in).readAllBytes();
                if (in.getName().equals("resources.arsc")) data = arsc(data);
                else if (in.getName().endsWith(".xml")) data = xml(data);
                ZipEntry entry = new ZipEntry(in.getName());
                entry.setMethod(in.getMethod());
                // Stored entries need their size and CRC set before putNextEntry, while deflated
                // ones get them from the stream.
                if (in.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    entry.setSize(data.length);
                    entry.setCrc(crc.getValue());
                }
                zos.putNextEntry(entry);
                zos.write(data);
                zos.closeEntry();
            }
        }
        // The copy is written to a temporary file first, so the APK is replaced only after every
        // entry has been written.
        Files.move(out, apk, java.nio.file.StandardCopyOption.REPLACE_EXISTING);

        List<Path> sources = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(Path.of(args[1]))) {
            walk.filter(p -> p.toString().endsWith("R.java")).forEach(sources::add);
        }
        for (Path source : sources) {
            String text = Files.readString(source, StandardCharsets.UTF_8)
                    .replace("0x7f01", "0x7f0X").replace("0x7f04", "0x7f01").replace("0x7f0X", "0x7f04");
            Files.writeString(source, text, StandardCharsets.UTF_8);
        }
    }
}
