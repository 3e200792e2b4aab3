/*
 * Tests FileUtils on real files in a JUnit TemporaryFolder, which gives each test a new folder and
 * deletes it afterwards. The cases are the MD5 of a file's bytes as 32 lowercase hex digits (null
 * for a missing file), a rename within the same folder, and a copy that overwrites its target but
 * returns false for a missing source. write creates each input file with UTF-8 content.
 */
package com.jallero.qs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File write(String name, String content) throws IOException {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    @Test
    public void md5IsLowerCaseHexOfTheContent() throws IOException {
        // 900150983cd24fb0d6963f7d28e17f72 is the standard MD5 test value for "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FileUtils.calculateMd5(write("a.jpg", "abc")));
        // A leading zero byte keeps its two digits: md5("jk8ssl") starts with 00.
        assertEquals("0000000018e6137ac2caab16074784a6", FileUtils.calculateMd5(write("b.jpg", "jk8ssl")));
        assertNull(FileUtils.calculateMd5(new File(folder.getRoot(), "missing")));
    }

    @Test
    public void renameKeepsTheDirectoryAndTakesTheNewName() throws IOException {
        File video = write("tmp.mp4", "video");
        String md5 = FileUtils.calculateMd5(video);

        // The new name is a bare file name, and the expected path puts it in the temporary folder,
        // the directory the file was in.
        String renamed = FileUtils.renameFile(video.getPath(), md5 + ".mp4");

        assertEquals(new File(folder.getRoot(), md5 + ".mp4").getPath(), renamed);
        assertTrue(new File(renamed).exists());
        // The old path must be gone, so the rename moves the file rather than copying it.
        assertFalse(video.exists());
    }

    @Test
    public void copyOverwritesTheTargetAndRefusesAMissingSource() throws IOException {
        File source = write("source.jpg", "new");
        File target = write("target.jpg", "old content");

        assertTrue(FileUtils.copyFile(source.getPath(), target.getPath()));
        // Reading "new" back shows that the shorter source replaced all eleven bytes of the old
        // content, with nothing left over.
        assertEquals("new", new String(java.nio.file.Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        assertFalse(FileUtils.copyFile(new File(folder.getRoot(), "missing").getPath(), target.getPath()));
    }
}
