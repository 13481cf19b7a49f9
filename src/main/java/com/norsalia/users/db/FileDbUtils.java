/*
 * Keeps a recent-keyword history as one comma-separated line in an app-private file. save reads
 * the current line through load, moves or inserts the keyword at the front, keeps the first ten
 * entries and rewrites the whole file. clearData deletes the file, so the next load returns an
 * empty string. getInstance lazily creates one shared instance; the class holds no other state.
 */
package com.norsalia.users.db;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileDbUtils {
    
    private static FileDbUtils fileDbUtils;

    public static FileDbUtils getInstance() {
              if(fileDbUtils == null){
                  fileDbUtils =  new FileDbUtils();
              }
        return fileDbUtils;
    }

    //写入新数据
    public void save(Context context,String keyword,String filename){
        FileOutputStream out = null;
        BufferedWriter writer = null;
        try{

            // On first use the file does not exist. openFileInput's exception is caught inside
            // load, which then returns "", so the else branch starts a fresh list.
            String oldValue=load(context,filename);
            List<String> newValues;
            if (!TextUtils.isEmpty(oldValue)){
                // Each saved entry ends with a comma, and split drops the trailing empty string. A
                // keyword that itself contains a comma comes back as two entries.
                String oldValues[]=oldValue.split(",");

                List<String> aValues = Arrays.asList(oldValues);
                // Copied into an ArrayList because Arrays.asList returns a fixed-size list that
                // cannot add or remove.
                newValues=new ArrayList(Arrays.asList(oldValues));
                // A repeated keyword is removed and reinserted at index 0, so it moves to the
                // front instead of appearing twice. For example, "b,a,c," saving "c" gives c,b,a.
                if (newValues.contains(keyword)){
                    newValues.remove(keyword);
                    newValues.add(0,keyword);
                }else {
                    newValues.add(0,keyword);
                }

            }else {
                newValues=new ArrayList<>();
                newValues.add(0,keyword);
            }

            // At most ten entries are written, so the oldest drop off. Ten stored entries plus a
            // new keyword make eleven, and the last one is discarded.
            int length=10;
            if (newValues.size()>10){
                length=10;
            }else {
                length=newValues.size();
            }
            StringBuffer stringBuffer=new StringBuffer();
            for (int i=0;i<length;i++){
                // Every entry, including the last, gets a trailing comma, which split removes on
                // the next read.
                stringBuffer.append(newValues.get(i)+",");
            }
            // MODE_PRIVATE replaces the file's contents rather than appending, so the buffer must
            // hold the complete list.
            out = context.openFileOutput(filename, Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(out));
            writer.write(stringBuffer.toString());
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            try {
                if (writer != null){
                    // Closing the writer flushes its buffer into the file stream beneath it;
                    // without this the text might never reach the file.
                    writer.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    //读取数据
    public String load(Context context,String filename){
        FileInputStream in = null;
        BufferedReader reader = null;
        StringBuilder content = new StringBuilder();
        try {
            in = context.openFileInput(filename);
            reader = new BufferedReader(new InputStreamReader(in));
            String line = new String();
            // readLine strips line breaks and the lines are joined with nothing between them,
            // which matches the single line that save writes.
            while ((line = reader.readLine()) != null){
                content.append(line);
            }
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            if (reader != null){
                try {
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        // Returns "" when the file is missing, or whatever was read before an error.
        return content.toString();
    }

    //清除所有数据
    public void clearData(Context context,String filename){
        context.deleteFile(filename);
    }
}
