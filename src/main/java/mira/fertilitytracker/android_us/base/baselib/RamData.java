/*
 * Keeps two in-memory maps, one of plain objects and one of JSONObjects, guarded by a single
 * ReentrantLock. Each get and set waits up to iTimeOut seconds for the lock; on timeout or
 * interruption the exception is swallowed and null is returned. The bClean flag turns a read into
 * read-and-clear by putting null under the key. Setters return the previous value.
 */
package mira.fertilitytracker.android_us.base.baselib;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public class RamData
{

  /**
   * Used with TimeUnit.SECONDS, so a blocked call waits up to 50 seconds before giving up with
   * null.
   */
  private final int iTimeOut = 50;
  private HashMap<String, Object> lsObject;
  private HashMap<String, JSONObject> jsObject ;
  private final ReentrantLock lock = new ReentrantLock();

  public RamData()
  {
    lsObject = new HashMap<String, Object>();
    jsObject = new HashMap<String, JSONObject>();
  }

  /**
   * Unlike the other methods, this waits for the lock without a time limit.
   */
  public void clearJsonObj()
  {
    lock.lock();
    try
    {
      jsObject.clear();
    } finally
    {
      lock.unlock();
    }
  }
  public JSONObject getJSONObject(String fieldName)
  {
    return getJSONObject(fieldName, false);
  }

  public JSONObject getJSONObject(String fieldName, boolean bClean)
  {
    JSONObject result = null;
    try
    {

      if (lock.tryLock(iTimeOut, TimeUnit.SECONDS))
      {

        if (jsObject != null)
        {
          if (bClean)
          {
            // put returns the previous value, so this reads and clears in one step; the key stays
            // mapped to null, and an absent key gets a new null entry.
            result = jsObject.put(fieldName, null);
          } else
          {
            result = jsObject.get(fieldName);
          }
        }
        lock.unlock();

      }
    } catch (Exception e)
    {

    }

    return result;
  }

  public JSONObject setJSONObject(String fieldName, JSONObject data)
  {
    JSONObject obj = null;
    try
    {
      if (lock.tryLock(iTimeOut, TimeUnit.SECONDS))
      {
        // Returns the value previously stored under fieldName, or null if there was none or the
        // lock was not acquired.
        obj = jsObject.put(fieldName, data);
        try
        {
          lock.unlock();
        } catch (Exception e)
        {

        }
      }
    } catch (Exception e)
    {

    }
    return obj;
  }

  public Object getObject(String fieldName)
  {
    return getObject(fieldName, false);
  }

  public Object getObject(String fieldName, boolean bClean)
  {
    Object result = null;
    try
    {

      if (lock.tryLock(iTimeOut, TimeUnit.SECONDS))
      {

        // Because of this guard, a missing key yields null without adding an entry, unlike
        // getJSONObject with bClean.
        if (lsObject.containsKey(fieldName))
        {
          if (bClean)
          {
            // For example, after setObject("k", x), getObject("k", true) returns x and a later
            // getObject("k") returns null.
            result = lsObject.put(fieldName, null);
          } else
          {
            result = lsObject.get(fieldName);
          }
        }
        lock.unlock();

      }
    } catch (Exception e)
    {

    }

    return result;
  }

  public Object setObject(String fieldName, Object data)
  {
    Object obj = null;
    try
    {
      if (lock.tryLock(iTimeOut, TimeUnit.SECONDS))
      {
        // A null result is ambiguous: no earlier value, an earlier null, or a lock timeout.
        obj = lsObject.put(fieldName, data);
        lock.unlock();
      }
    } catch (Exception e)
    {

    }
    return obj;
  }

}
